/*
 * Carries one message through the back end as a mutable bean: text header attributes plus an
 * Integer company, a list of named control fields, a list of tables whose records hold their own
 * fields, and a GeneralResponse once the message is handled. Callers fill it through the setters
 * and by adding to the live lists that getFields and getTables return. findFieldByName searches
 * the control fields, and toErrorXml renders the message id with the response code and text as
 * escaped XML.
 */
package com.torravio.dto.management;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.torravio.common.helper.XMLParser;
import com.torravio.dto.GeneralResponse;

/**
 * The internal message: header attributes, control fields, tables of records and the response.
 */
public class Detail implements Serializable {

	/**
	 * Pins the serialization version; serializing a Detail also needs every field type to be
	 * serializable, which Field, Table, Record and GeneralResponse all declare.
	 */
	private static final long serialVersionUID = 1L;

	private String accountingdate;
	private String accountinNumber;
	private String area;
	private String authorizerpassword;
	private String authorizeruser;
	private String channel;
	private Integer company;
	private String ipaddress;
	private String language;
	private String macaddress;
	private String messageid;
	private String messageidreverse;
	private String originbranch;
	private String originoffice;
	private String password;
	private String reverse;
	private String role;
	private String securitylevel;
	private String sessionid;
	private String subsystem;
	private String terminal;
	private String transaction;
	private String type;
	private String user;
	private String version;
	/**
	 * Created with the object and final, so it is never null. getFields hands out this same list,
	 * and whatever callers add to it is what findFieldByName searches; duplicate names are
	 * allowed.
	 */
	private final List<Field> fields = new ArrayList<Field>();
	/**
	 * Also final and handed out live by getTables; an empty list means the message carries no
	 * tables.
	 */
	private final List<Table> tables = new ArrayList<Table>();
	/**
	 * Stays null until setResponse runs; toErrorXml then writes empty code and userMessage
	 * elements.
	 */
	private GeneralResponse response;

	public String getAccountingdate() {
		return accountingdate;
	}

	public void setAccountingdate(String pAccountingdate) {
		accountingdate = pAccountingdate;
	}

	public String getAccountinNumber() {
		return accountinNumber;
	}

	public void setAccountinNumber(String pAccountinNumber) {
		accountinNumber = pAccountinNumber;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String pArea) {
		area = pArea;
	}

	public String getAuthorizerpassword() {
		return authorizerpassword;
	}

	public void setAuthorizerpassword(String pAuthorizerpassword) {
		authorizerpassword = pAuthorizerpassword;
	}

	public String getAuthorizeruser() {
		return authorizeruser;
	}

	public void setAuthorizeruser(String pAuthorizeruser) {
		authorizeruser = pAuthorizeruser;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String pChannel) {
		channel = pChannel;
	}

	public Integer getCompany() {
		return company;
	}

	public void setCompany(Integer pCompany) {
		company = pCompany;
	}

	public String getIpaddress() {
		return ipaddress;
	}

	public void setIpaddress(String pIpaddress) {
		ipaddress = pIpaddress;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String pLanguage) {
		language = pLanguage;
	}

	public String getMacaddress() {
		return macaddress;
	}

	public void setMacaddress(String pMacaddress) {
		macaddress = pMacaddress;
	}

	public String getMessageid() {
		return messageid;
	}

	public void setMessageid(String pMessageid) {
		messageid = pMessageid;
	}

	public String getMessageidreverse() {
		return messageidreverse;
	}

	public void setMessageidreverse(String pMessageidreverse) {
		messageidreverse = pMessageidreverse;
	}

	public String getOriginbranch() {
		return originbranch;
	}

	public void setOriginbranch(String pOriginbranch) {
		originbranch = pOriginbranch;
	}

	public String getOriginoffice() {
		return originoffice;
	}

	public void setOriginoffice(String pOriginoffice) {
		originoffice = pOriginoffice;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String pPassword) {
		password = pPassword;
	}

	public String getReverse() {
		return reverse;
	}

	public void setReverse(String pReverse) {
		reverse = pReverse;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String pRole) {
		role = pRole;
	}

	public String getSecuritylevel() {
		return securitylevel;
	}

	public void setSecuritylevel(String pSecuritylevel) {
		securitylevel = pSecuritylevel;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String pSessionid) {
		sessionid = pSessionid;
	}

	public String getSubsystem() {
		return subsystem;
	}

	public void setSubsystem(String pSubsystem) {
		subsystem = pSubsystem;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String pTerminal) {
		terminal = pTerminal;
	}

	public String getTransaction() {
		return transaction;
	}

	public void setTransaction(String pTransaction) {
		transaction = pTransaction;
	}

	public String getType() {
		return type;
	}

	public void setType(String pType) {
		type = pType;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String pUser) {
		user = pUser;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String pVersion) {
		version = pVersion;
	}

	/**
	 * Returns the list itself, not a copy, so adding or removing entries changes this Detail.
	 */
	public List<Field> getFields() {
		return fields;
	}

	public List<Table> getTables() {
		return tables;
	}

	/**
	 * The control field named pName, or null.
	 */
	public Field findFieldByName(String pName) {
		// Linear scan in list order, so with two fields of the same name the first one added wins.
		// A field whose name is null throws NullPointerException here before any later field is
		// checked.
		for (Field field : fields) {
			if (field.getName().equals(pName)) {
				return field;
			}
		}
		// No match, including an empty list, gives null, so callers must check before reading the
		// value.
		return null;
	}

	public GeneralResponse getResponse() {
		return response;
	}

	public void setResponse(GeneralResponse pResponse) {
		response = pResponse;
	}

	/**
	 * The message id and the response as a small XML text.
	 */
	public String toErrorXml() {
		// Each part goes through XMLParser.escape, which turns null into an empty string; for
		// example messageid "a<b" with no response gives
		// <error><messageid>a&lt;b</messageid><code></code><userMessage></userMessage></error>.
		return "<error><messageid>" + XMLParser.escape(messageid) + "</messageid><code>"
				+ XMLParser.escape(response == null ? null : response.getCode()) + "</code><userMessage>"
				+ XMLParser.escape(response == null ? null : response.getUserMessage()) + "</userMessage></error>";
	}

}
