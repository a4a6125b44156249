/*
 * Plain class, not a mapped entity, describing one channel message. The constructor sets its key
 * (id and partition), channel, device, real and accounting dates, amount, transaction code,
 * message text and terminal. The result fields are filled later through setters.
 */
package com.torravio.hb.persistence.gene.channel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * A channel transaction record: what a message did, with its result; nothing stores it.
 */
public class Tchanneltransactions implements Serializable {

	private TchanneltransactionsKey pk;
	private String ccanal;
	private String cdispositivo;
	private Timestamp freal;
	private Date fcontable;
	/**
	 * BigDecimal keeps decimal amounts exact. Compare amounts with compareTo, because equals also
	 * checks scale, so 1.0 and 1.00 are not equal.
	 */
	private BigDecimal monto;
	private String ctransaccion;
	private String mensaje;
	private String cterminal;
	private String cresultado;
	private String cresultado_enviado;
	private String resultado;
	private BigDecimal valordispensado;
	private String ccanal_destino;

	/**
	 * Only the first nine fields are set here; cresultado, cresultado_enviado, resultado,
	 * valordispensado and ccanal_destino stay null until their setters run. There is no
	 * no-argument constructor.
	 */
	public Tchanneltransactions(TchanneltransactionsKey pk, String ccanal, String cdispositivo, Timestamp freal, Date fcontable, BigDecimal monto, String ctransaccion, String mensaje, String cterminal) {
		this.pk = pk;
		this.ccanal = ccanal;
		this.cdispositivo = cdispositivo;
		this.freal = freal;
		this.fcontable = fcontable;
		this.monto = monto;
		this.ctransaccion = ctransaccion;
		this.mensaje = mensaje;
		this.cterminal = cterminal;
	}

	public TchanneltransactionsKey getPk() {
		return pk;
	}

	public String getCcanal() {
		return ccanal;
	}

	public String getCdispositivo() {
		return cdispositivo;
	}

	public Timestamp getFreal() {
		return freal;
	}

	public Date getFcontable() {
		return fcontable;
	}

	public BigDecimal getMonto() {
		return monto;
	}

	public String getCtransaccion() {
		return ctransaccion;
	}

	public String getMensaje() {
		return mensaje;
	}

	public String getCterminal() {
		return cterminal;
	}

	public String getCresultado() {
		return cresultado;
	}

	public void setCresultado(String cresultado) {
		this.cresultado = cresultado;
	}

	public String getCresultado_enviado() {
		return cresultado_enviado;
	}

	public void setCresultado_enviado(String cresultado_enviado) {
		this.cresultado_enviado = cresultado_enviado;
	}

	public String getResultado() {
		return resultado;
	}

	public void setResultado(String resultado) {
		this.resultado = resultado;
	}

	public BigDecimal getValordispensado() {
		return valordispensado;
	}

	public void setValordispensado(BigDecimal valordispensado) {
		this.valordispensado = valordispensado;
	}

	public String getCcanal_destino() {
		return ccanal_destino;
	}

	public void setCcanal_destino(String ccanal_destino) {
		this.ccanal_destino = ccanal_destino;
	}
}
