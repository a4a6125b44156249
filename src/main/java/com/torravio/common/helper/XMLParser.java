package com.torravio.common.helper;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads an XML text with the JDK DOM and finds its elements by path.
 */
public class XMLParser {

	private final Document document;

	public XMLParser(String pXml) throws Exception {
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(pXml)));
	}

	/**
	 * The element at a slash path whose first name is the document element, e.g. "Root/Child";
	 * null when there is none.
	 */
	public Node findNode(String pPath) {
		Node node = document;
		for (String name : pPath.split("/")) {
			Node found = null;
			for (Node child : getChildNodes(node)) {
				if (child.getNodeName().equals(name)) {
					found = child;
					break;
				}
			}
			if (found == null) {
				return null;
			}
			node = found;
		}
		return node;
	}

	/**
	 * The element children of pNode in document order; none for null.
	 */
	public List<Node> getChildNodes(Node pNode) {
		List<Node> nodes = new ArrayList<Node>();
		if (pNode != null) {
			NodeList children = pNode.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
					nodes.add(children.item(i));
				}
			}
		}
		return nodes;
	}

	/**
	 * pText with the XML special characters escaped; "" for null.
	 */
	public static String escape(String pText) {
		if (pText == null) {
			return "";
		}
		return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

}
