package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tchannelbranchmapper: a channel's branch and office codes mapped to the internal ones.
 */
@Entity
public class Tchannelbranchmapper implements Serializable {

	@EmbeddedId
	private TchannelbranchmapperKey pk;

	private Integer csucursal;

	private Integer coficina;

	public TchannelbranchmapperKey getPk() {
		return pk;
	}

	public void setPk(TchannelbranchmapperKey pk) {
		this.pk = pk;
	}

	public Integer getCsucursal() {
		return csucursal;
	}

	public void setCsucursal(Integer csucursal) {
		this.csucursal = csucursal;
	}

	public Integer getCoficina() {
		return coficina;
	}

	public void setCoficina(Integer coficina) {
		this.coficina = coficina;
	}
}
