/*
 * Parses an XML file and returns the text of every element named node, in document order. On any
 * failure it prints the stack trace and returns what it had collected, possibly an empty list.
 */
import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

class ReadXML {

	public ArrayList<String> Tree_ReadXML(String path) {
		ArrayList<String> datas = new ArrayList<>();
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
			NodeList nodes = doc.getElementsByTagName("node");
			for (int i = 0; i < nodes.getLength(); i++) {
				datas.add(nodes.item(i).getTextContent());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return datas;
	}
}
