/*
 * Key of a Tchanneltransactions record: a message id and a partition string, compared by value
 * over both parts.
 */
package com.torravio.hb.persistence.gene.channel;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of a Tchanneltransactions record: message id and partition.
 */
public class TchanneltransactionsKey implements Serializable {

	private String id;
	private String partition;

	public TchanneltransactionsKey(String id, String partition) {
		this.id = id;
		this.partition = partition;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPartition() {
		return partition;
	}

	public void setPartition(String partition) {
		this.partition = partition;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TchanneltransactionsKey)) {
			return false;
		}
		TchanneltransactionsKey other = (TchanneltransactionsKey) obj;
		// Equality and hashCode both use id and partition, so the same id in two partitions gives
		// two distinct keys. Because the setters change those parts, a key must not be changed
		// while it sits in a HashMap or HashSet.
		return Objects.equals(id, other.id)
				&& Objects.equals(partition, other.partition);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, partition);
	}
}
