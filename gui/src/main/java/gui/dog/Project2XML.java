/*
 * Converts between a list of drawing components and an XML project file, in both directions. save
 * builds a DOM holding one component element per Protein, Domain, Site or Note entry, each helper
 * splitting that component's DELIMIT-joined parameter into child elements and attributes, then
 * serializes it to filePath. open reads filePath or a stream, checks the root version, and
 * analysisXML rebuilds every parameter string in the same field order the helpers split. The doc
 * field is shared, so buildDocument or a parse must assign it before any helper or analysisXML
 * runs. I/O and parse failures leave the returned list empty.
 */
package gui.dog;

import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Project2XML
{
	/**
	 * Shared by every element helper and by analysisXML; it holds the document being built by save
	 * or the one last parsed by open.
	 */
	private Document doc;
	/**
	 * Same delimiter as the dialogs; a parameter is split at each whole DELIMIT.
	 */
	private String DELIMIT = "#&%";
	/**
	 * Target file of save and open(), also quoted in error messages; the no-argument constructor
	 * leaves it null.
	 */
	private String filePath;
	/**
	 * Written as the root's version attribute and required to match exactly on load; any other
	 * value rejects the whole file.
	 */
	private String version = "DOG 1.0";

	public Project2XML(String filePath)
	{
		this.filePath = filePath;
	}
	
	public Project2XML()
	{}

	/**
	 * Protein parameter is length, height, size. They become a length child with height, size and
	 * color attributes and the length as its text; colour is written as "r,g,b" without alpha, so
	 * new Color(0,128,255) becomes "0,128,255".
	 */
	private Element proteinElement(Component component)
	{
		Element proteinElement = doc.createElement("component");
		Element proteinLengthElement = doc.createElement("length");
		Color color = component.getColor();
		proteinElement.setAttribute("type", "protein");
		proteinElement.appendChild(proteinLengthElement);

		String parameter = component.getParameter();
		StringTokenizer st = new StringTokenizer(parameter.replace(DELIMIT, "\0"), "\0");
		String proteinLength = st.nextToken();
		String height = st.nextToken();
		String size = st.nextToken();
		proteinLengthElement.setAttribute("height", height);
		proteinLengthElement.setAttribute("size", size);
		proteinLengthElement.setAttribute("color", color.getRed() + "," + color.getGreen() + "," + color.getBlue());
		proteinLengthElement.setTextContent(proteinLength);

		return proteinElement;

	}

	/**
	 * Domain parameter has seven fields: start, start direction, end, end direction, name, name
	 * direction, size. Start and end each become a child with a direction attribute; the name
	 * child also carries size and colour, the only place a domain's colour is stored.
	 */
	private Element domainElement(Component component)
	{
		Element domainElement = doc.createElement("component");
		Element domainStartElement = doc.createElement("start");
		Element domainEndElement = doc.createElement("end");
		Element domainNameElement = doc.createElement("name");
		domainElement.setAttribute("type", "domain");
		Color color = component.getColor();
		String parameter = component.getParameter();
		StringTokenizer st = new StringTokenizer(parameter.replace(DELIMIT, "\0"), "\0");
		String start = st.nextToken();
		String startDrawType = st.nextToken();
		String end = st.nextToken();
		String endDrawType = st.nextToken();
		String name = st.nextToken();
		String nameDrawType = st.nextToken();
		String size = st.nextToken();

		domainElement.appendChild(domainStartElement);
		domainStartElement.setAttribute("direction", startDrawType);
		domainStartElement.setTextContent(start);

		domainElement.appendChild(domainEndElement);
		domainEndElement.setAttribute("direction", endDrawType);
		domainEndElement.setTextContent(end);

		domainElement.appendChild(domainNameElement);
		domainNameElement.setAttribute("direction", nameDrawType);
		domainNameElement.setAttribute("size", size);
		domainNameElement.setAttribute("color", color.getRed() + "," + color.getGreen() + "," + color.getBlue());
		domainNameElement.setTextContent(name);
		return domainElement;

	}

	/**
	 * Site parameter has six fields: position, text, height, direction, size, line. Height and
	 * line go on the position child, which holds the position as text; direction, size and colour
	 * go on the text child.
	 */
	private Element siteElement(Component component)
	{
		Element siteElement = doc.createElement("component");
		Element sitePositionElement = doc.createElement("position");
		Element siteTextElement = doc.createElement("text");
		siteElement.setAttribute("type", "site");

		Color color = component.getColor();
		StringTokenizer st = new StringTokenizer(component.getParameter().replace(DELIMIT, "\0"), "\0");
		String site = st.nextToken();
		String text = st.nextToken();
		String height = st.nextToken();
		String direct = st.nextToken();
		String size = st.nextToken();
		String line = st.nextToken();

		siteElement.appendChild(sitePositionElement);
		sitePositionElement.setAttribute("height", height);
		sitePositionElement.setTextContent(site);
		sitePositionElement.setAttribute("line", line);

		siteElement.appendChild(siteTextElement);
		siteTextElement.setAttribute("direction", direct);
		siteTextElement.setAttribute("size", size);
		siteTextElement.setAttribute("color", color.getRed() + "," + color.getGreen() + "," + color.getBlue());
		siteTextElement.setTextContent(text);

		return siteElement;

	}

	/**
	 * Note parameter has five fields in the order NoteDialog writes them: text, height, size,
	 * direction, style. Everything except the text becomes an attribute of the single text child.
	 */
	private Element noteElement(Component component)
	{
		Element noteElement = doc.createElement("component");
		Element noteTextElement = doc.createElement("text");
		noteElement.setAttribute("type", "note");

		Color color = component.getColor();
		StringTokenizer st = new StringTokenizer(component.getParameter().replace(DELIMIT, "\0"), "\0");
		String text = st.nextToken();
		String height = st.nextToken();
		String size = st.nextToken();
		String direct = st.nextToken();
		String style = st.nextToken();

		noteElement.appendChild(noteTextElement);
		noteTextElement.setAttribute("direction", direct);
		noteTextElement.setAttribute("height", height);
		noteTextElement.setAttribute("size", size);
		noteTextElement.setAttribute("style", style);
		noteTextElement.setAttribute("color", color.getRed() + "," + color.getGreen() + "," + color.getBlue());
		noteTextElement.setTextContent(text);

		return noteElement;

	}

	@SuppressWarnings("unchecked")
	private Document buildDocument(LinkedList componentList)
	{
		// 这里构建节点，可以在一个循环内实现
		// root
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.newDocument();
		} catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		Element projectElement = doc.createElement("project");
		doc.appendChild(projectElement);
		projectElement.setAttribute("version", version);
		// Components appear in the file in list order; an entry whose type is none of the four
		// handled is left out.
		Iterator iter = componentList.iterator();
		while (iter.hasNext())
		{
			Component component = (Component) iter.next();
			if (component.getType() == ComponentEnum.Protein)
			{
				projectElement.appendChild(proteinElement(component));
			} else if (component.getType() == ComponentEnum.Domain)
			{
				projectElement.appendChild(domainElement(component));
			} else if (component.getType() == ComponentEnum.Site)
			{
				projectElement.appendChild(siteElement(component));
			} else if (component.getType() == ComponentEnum.Note)
			{
				projectElement.appendChild(noteElement(component));
			}
		}
		return doc;
	}

	@SuppressWarnings("unchecked")
	public void save(LinkedList componentList)
	{
		try
		{
			// Building before opening the stream means a helper failing at run time, such as on a
			// parameter with too few fields, throws before the output file is touched.
			Document doc = buildDocument(componentList);
			// Overwrites the file with UTF-8, indented output. Failures while opening or writing
			// are shown to the user.
			FileOutputStream pwriter = new FileOutputStream(filePath);
			XMLSerializer serl = new XMLSerializer(pwriter, new OutputFormat("xml", "UTF-8", true));
			serl.serialize(doc);
			pwriter.close();
		} catch (IOException ex)
		{
			JOptionPane.showMessageDialog(null, "Cannot save " + filePath + " : " + ex.getMessage(), "Error",
							JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Parses filePath and rebuilds the component list; an I/O or parse error shows an error dialog
	 * and returns an empty list.
	 */
	@SuppressWarnings("unchecked")
	public LinkedList open()
	{
		LinkedList componentList = new LinkedList();
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// project files never carry a DTD; refusing one blocks external entities
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(new File(filePath));
			componentList = analysisXML();
		} catch (IOException | SAXException ex)
		{
			JOptionPane.showMessageDialog(null, filePath + " not a " + version + " project or has been corrupted.",
							"Error : cannot open file", JOptionPane.ERROR_MESSAGE, null);
		} catch (ParserConfigurationException ex)
		{
		}
		return componentList;
	}
	
	/**
	 * Same as open() but reads from a stream; every failure, including I/O and parse errors,
	 * returns an empty list without a dialog.
	 */
	@SuppressWarnings("unchecked")
	public LinkedList open(InputStream input)
	{
		LinkedList componentList = new LinkedList();
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(input);			
			componentList = analysisXML();
		} catch (FileNotFoundException ex)
		{
		} catch (IOException ex)
		{
		} catch (ParserConfigurationException ex)
		{
		} catch (SAXException ex)
		{
		}
		return componentList;
	}
	
	/**
	 * Must run after doc holds a parsed file. getElementsByTagName searches all descendants, so
	 * component elements at any depth under the root are read, in document order. A root version
	 * other than the exact version string shows an error and yields an empty list.
	 */
	@SuppressWarnings("unchecked")
	private LinkedList analysisXML()
	{
		LinkedList componentList = new LinkedList();
		Element root = doc.getDocumentElement();
		String projectVersion = root.getAttribute("version");
		if (projectVersion.equals(version))
		{
			NodeList componentNodeList = root.getElementsByTagName("component");
			for (int i = 0; i < componentNodeList.getLength(); i++)
			{
				Element component = (Element) componentNodeList.item(i);
				String componentType = component.getAttribute("type");
				if (componentType.equals("protein"))
				{
					Element proteinLength = (Element) component.getElementsByTagName("length").item(0);
					String length = proteinLength.getTextContent();
					String height = proteinLength.getAttribute("height");
					String size = proteinLength.getAttribute("size");
					String colorStr = proteinLength.getAttribute("color");
					// The colour attribute must hold three comma-separated integers as the helpers
					// write it; "0,128,255" gives new Color(0,128,255). Fewer parts throw
					// NoSuchElementException and non-numbers NumberFormatException, and neither is
					// caught here or in open.
					StringTokenizer st = new StringTokenizer(colorStr, ",");
					Color color = new Color(Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken()),
									Integer.parseInt(st.nextToken()));

					String parameter = length + DELIMIT + height + DELIMIT + size;
					// Loading a protein also sets the static colour PreviewPanel uses, so dialogs
					// opened afterwards draw their preview protein in this project's colour.
					PreviewPanel.proteinColor = color;
					componentList.add(new Component(ComponentEnum.Protein, parameter, color));
				} else if (componentType.equals("domain"))
				{
					Element domainStart = (Element) component.getElementsByTagName("start").item(0);
					String start = domainStart.getTextContent();
					String startDirect = domainStart.getAttribute("direction");

					Element domainEnd = (Element) component.getElementsByTagName("end").item(0);
					String end = domainEnd.getTextContent();
					String endDirect = domainEnd.getAttribute("direction");

					Element domainName = (Element) component.getElementsByTagName("name").item(0);
					String name = domainName.getTextContent();
					// An empty name would vanish when the parameter is split, since
					// StringTokenizer returns no empty token, and would shift name direction and
					// size into the wrong fields; a single space keeps all seven in place.
					if(name.equals(""))
						name = " ";
					String nameDirect = domainName.getAttribute("direction");
					String nameSize = domainName.getAttribute("size");
					String colorStr = domainName.getAttribute("color");
					StringTokenizer st = new StringTokenizer(colorStr, ",");
					Color color = new Color(Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken()),
									Integer.parseInt(st.nextToken()));

					String parameter = start + DELIMIT + startDirect + DELIMIT + end + DELIMIT + endDirect + DELIMIT
									+ name + DELIMIT + nameDirect + DELIMIT + nameSize;
					componentList.add(new Component(ComponentEnum.Domain, parameter, color));
				} else if (componentType.equals("site"))
				{
					Element sitePosition = (Element) component.getElementsByTagName("position").item(0);
					String position = sitePosition.getTextContent();
					String height = sitePosition.getAttribute("height");
					String line = sitePosition.getAttribute("line");

					Element siteText = (Element) component.getElementsByTagName("text").item(0);
					String text = siteText.getTextContent();
					String direct = siteText.getAttribute("direction");
					String size = siteText.getAttribute("size");
					String colorStr = siteText.getAttribute("color");
					StringTokenizer st = new StringTokenizer(colorStr, ",");
					Color color = new Color(Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken()),
									Integer.parseInt(st.nextToken()));

					String parameter = position + DELIMIT + text + DELIMIT + height + DELIMIT + direct + DELIMIT + size
									+ DELIMIT + line;
					componentList.add(new Component(ComponentEnum.Site, parameter, color));

				} else if (componentType.equals("note"))
				{
					Element noteText = (Element) component.getElementsByTagName("text").item(0);
					String text = noteText.getTextContent();
					String height = noteText.getAttribute("height");
					String direct = noteText.getAttribute("direction");
					String size = noteText.getAttribute("size");
					String style = noteText.getAttribute("style");
					String colorStr = noteText.getAttribute("color");
					StringTokenizer st = new StringTokenizer(colorStr, ",");
					Color color = new Color(Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken()),
									Integer.parseInt(st.nextToken()));

					// Rebuilt in the order noteElement splits and NoteDialog.setComponent reads:
					// text, height, size, direction, style.
					String parameter = text + DELIMIT + height + DELIMIT + size + DELIMIT + direct + DELIMIT + style;
					componentList.add(new Component(ComponentEnum.Note, parameter, color));

				}
			}
		} else
		{
			JOptionPane.showMessageDialog(null, filePath + " not a " + version + " project or has been corrupted.",
							"Error : cannot open file", JOptionPane.ERROR_MESSAGE, null);
		}
		return componentList;
	}
	
	/**
	 * Manual check that opens a fixed path and discards the result; errors appear only as dialogs.
	 */
	public static void main(String[] args)
	{
		new Project2XML("E:/1.GPS").open();
	}
}
