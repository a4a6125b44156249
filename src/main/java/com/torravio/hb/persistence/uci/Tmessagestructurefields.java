/*
 * JPA entity keyed by cestructura and cnombre through TmessagestructurefieldsKey, with seven plain
 * columns. The key's cestructura has the same name and type as Tmessagestructure's id, but no
 * relation is declared, so the two are linked only by equal values in queries.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tmessagestructurefields: the layout of one field of a message structure.
 */
@Entity
public class Tmessagestructurefields implements Serializable {

	@EmbeddedId
	private TmessagestructurefieldsKey pk;

	/**
	 * orden, posiciondeinicio and longitud are Integers, so each may be null when its column is.
	 * Code reading them must check for null before unboxing to int.
	 */
	private Integer orden;

	private Integer posiciondeinicio;

	private Integer longitud;

	/**
	 * caracterrelleno and rellenoizquierda are plain Strings, and this class enforces no length or
	 * value rule on them.
	 */
	private String caracterrelleno;

	private String rellenoizquierda;

	private String tipocabecera;

	private String tipocampo;

	public TmessagestructurefieldsKey getPk() {
		return pk;
	}

	public void setPk(TmessagestructurefieldsKey pk) {
		this.pk = pk;
	}

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public Integer getPosiciondeinicio() {
		return posiciondeinicio;
	}

	public void setPosiciondeinicio(Integer posiciondeinicio) {
		this.posiciondeinicio = posiciondeinicio;
	}

	public Integer getLongitud() {
		return longitud;
	}

	public void setLongitud(Integer longitud) {
		this.longitud = longitud;
	}

	public String getCaracterrelleno() {
		return caracterrelleno;
	}

	public void setCaracterrelleno(String caracterrelleno) {
		this.caracterrelleno = caracterrelleno;
	}

	public String getRellenoizquierda() {
		return rellenoizquierda;
	}

	public void setRellenoizquierda(String rellenoizquierda) {
		this.rellenoizquierda = rellenoizquierda;
	}

	public String getTipocabecera() {
		return tipocabecera;
	}

	public void setTipocabecera(String tipocabecera) {
		this.tipocabecera = tipocabecera;
	}

	public String getTipocampo() {
		return tipocampo;
	}

	public void setTipocampo(String tipocampo) {
		this.tipocampo = tipocampo;
	}
}
