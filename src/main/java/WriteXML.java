/*
 * Writes a list of strings to an XML file as a tree root holding one node element per string, in
 * list order, which is the shape ReadXML reads back. Any failure is printed and shown in an error
 * dialog instead of being thrown to the caller.
 */
import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

class WriteXML {

	public void Tree_WirteXML(ArrayList<String> datas, String path) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element tree = doc.createElement("tree");
			doc.appendChild(tree);
			for (String data : datas) {
				Element node = doc.createElement("node");
				node.setTextContent(data);
				tree.appendChild(node);
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// Indentation adds whitespace only between elements, so the text of each node element
			// stays unchanged when read back.
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(new File(path)));
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Save failed: " + e.getMessage(), "Save", JOptionPane.ERROR_MESSAGE);
		}
	}
}
