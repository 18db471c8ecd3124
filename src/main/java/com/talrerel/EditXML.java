/*
 * Holds one DOM document parsed from an XML string and lets callers edit it, query it and
 * serialize it. The constructor builds a single DocumentBuilder that does not load external
 * entities or DTDs, and convertStringToDocument reuses it for the initial parse and for every
 * fragment the insert methods receive. Insert methods find or create an element by tag name and
 * attach it under the document's first child; the partida variants instead place fragments inside
 * numbered children of a container element. The naming methods read "node.attribute" specs against
 * the document to build file names, folder paths or single values. Most caught failures are
 * rethrown as ExceptionPocoEsperada, with a numeric code and the offending input in the message.
 */
package com.talrerel;

import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.utils.log.Bitacora;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Every edit method changes the one held document in place, so the order of calls decides what the
 * save and string methods later write.
 */
public class EditXML {

    /**
     * The working document, set by the constructor or setDoc. The methods that use the root cast
     * getFirstChild to Element, so they expect the first child to be the root element and not a
     * comment or processing instruction.
     */
    private Document doc = null;
    /**
     * Created once in the constructor and reused for every parse. JAXP does not require a
     * DocumentBuilder to be thread-safe, so one instance should not parse from several threads at
     * once.
     */
    private DocumentBuilder docBuilder = null;

    /**
     * The features are set on the factory before the builder is created, because a builder that
     * already exists does not pick up later factory changes. A malformed input string fails inside
     * convertStringToDocument with that method's own exception. Only a feature the parser rejects
     * reaches the catch below.
     */
    public EditXML(String stringXML) throws ExceptionPocoEsperada {
        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // No resolver entidades ni DTD externas
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            docFactory.setExpandEntityReferences(false);
            docBuilder = docFactory.newDocumentBuilder();
            // Going through the shared helper gives the initial parse the same leading-text
            // trimming and logging as later fragment parses.
            doc = convertStringToDocument("EditXML(Constructor)", stringXML);
        } catch (ParserConfigurationException e) {
            throw new ExceptionPocoEsperada(1014, e.getMessage() + " [ new EditXML(" + stringXML + ")]", e);
        }
    }

    /**
     * Takes the prefix from the root's qualified name and keeps the colon, so it can be joined
     * straight onto a local name. For a root named pre:Raiz it returns "pre:"; for an unprefixed
     * root it returns an empty string.
     */
    public String obtenerPrefijo() {
        Element ele = (Element) doc.getFirstChild();
        if (ele.getNodeName().contains(":"))
            return ele.getNodeName().split(":")[0] + ":";
        else
            return "";
    }

    /**
     * Reuses the first element named nombreNodo anywhere in the document, or creates a new
     * detached one, and appends into it a deep copy of the parsed fragment's root element. The
     * final appendChild moves an existing match, so the target always ends up as the root's last
     * child. If nombreNodo names the root itself, appending the root into itself raises a
     * DOMException, which is wrapped with code 1022.
     */
    public void insertNodo(String nombreNodo, String xmlStr) throws ExceptionPocoEsperada {
        try {
            Element nodo = null;
            if (doc.getElementsByTagName(nombreNodo).getLength() == 0)
                nodo = doc.createElement(nombreNodo);
            else
                nodo = (Element) doc.getElementsByTagName(nombreNodo).item(0);

            // importNode is needed because the fragment belongs to a different Document; appending
            // it directly would raise WRONG_DOCUMENT_ERR.
            nodo.appendChild(doc.importNode(convertStringToDocument("EditXML (insertNodo)", xmlStr).getFirstChild(), true));
            doc.getFirstChild().appendChild(nodo);
        } catch (Exception e) {
            // Exceptions from convertStringToDocument already carry their own code and pass
            // through unchanged. Any other exception, such as a DOMException or a
            // ClassCastException, is wrapped.
            if (e instanceof ExceptionPocoEsperada)
                throw (ExceptionPocoEsperada) e;
            else {
                throw new ExceptionPocoEsperada(1022,
                        (e.getMessage() + " [EditXML.insertNodo(" + nombreNodo + ", " + xmlStr + ")]"), e);
            }
        }
    }

    /**
     * Uses the same find-or-create and move-to-root steps as insertNodo, but stores xmlStr as
     * text. setTextContent replaces all existing children of the node, and any markup in the
     * string is escaped on output rather than parsed.
     */
    public void insertNodoText(String nombreNodo, String xmlStr) throws ExceptionPocoEsperada {
        try {
            Element nodo = null;
            if (doc.getElementsByTagName(nombreNodo).getLength() == 0)
                nodo = doc.createElement(nombreNodo);
            else
                nodo = (Element) doc.getElementsByTagName(nombreNodo).item(0);

            nodo.setTextContent(xmlStr);
            doc.getFirstChild().appendChild(nodo);
        } catch (Exception e) {
            if (e instanceof ExceptionPocoEsperada)
                throw (ExceptionPocoEsperada) e;
            else {
                throw new ExceptionPocoEsperada(1022,
                        (e.getMessage() + " [EditXML.insertNodo(" + nombreNodo + ", " + xmlStr + ")]"), e);
            }
        }
    }

    /**
     * Appends the given element under the root as it is. The element must already belong to doc,
     * for example one returned by removeNodo or one created through getDoc; an element from
     * another document raises WRONG_DOCUMENT_ERR, which is wrapped with code 1022.
     */
    public void insertNodoSimple(Element nodo) throws ExceptionPocoEsperada {
        try {
            doc.getFirstChild().appendChild(nodo);
        } catch (Exception e) {
            if (e instanceof ExceptionPocoEsperada)
                throw (ExceptionPocoEsperada) e;
            else {
                throw new ExceptionPocoEsperada(1022,
                        (e.getMessage() + " [EditXML.insertNodoSimple(" + nodo + ")]"), e);
            }
        }
    }

    /**
     * Inserta un nuevo elemento, dentro del doc.firstChild (tag principal)
     */
    public void insertComplemento(String nombreNodo, String xmlStr) throws ExceptionPocoEsperada {
        // Unlike insertNodo, this imports only the first element child of the fragment's root, so
        // the fragment's wrapper tag is dropped: for <w><a/><b/></w> only <a/> is added.
        // elementoHijo returns null when the fragment root has no element child. Only DOMException
        // is caught here, so other runtime exceptions leave the method without being wrapped.
        try {
            Element nodo = null;
            if (doc.getElementsByTagName(nombreNodo).getLength() == 0)
                nodo = doc.createElement(nombreNodo);
            else
                nodo = (Element) doc.getElementsByTagName(nombreNodo).item(0);
            // Se importa el primer nodo hijo del tag raiz del xml proporcionado
            nodo.appendChild(doc.importNode(elementoHijo(convertStringToDocument("EditXML(insertComplemento)", xmlStr).getFirstChild(), 0), true));
            // Attaches the container to the root, or moves it there, as the root's last child, in
            // the same way as insertNodo.
            doc.getFirstChild().appendChild(nodo);
        } catch (DOMException e) {
            throw new ExceptionPocoEsperada(1018,
                    (e.getMessage() + " [EditXML.insertComplemento(" + nombreNodo + ", " + xmlStr + ")]"), e);
        }
    }

    /**
     * Inserta un nodo dentro de una partida del cfdi, el cfdi debe de ser
     * obtenido desde doc.
     */
    public void insertComplementoPartida(String nombreNodo, String xmlStr, int partida, String prefijo) throws ExceptionPocoEsperada {
        // Puts the first element child of the fragment's root into child element number partida
        // (counted from 1) of the first nombreNodo element. It is wrapped in a new element named
        // prefijo plus the fragment root's local name. For the fragment
        // <x:Compl><x:Item/></x:Compl> with partida 2 and prefijo "p:", the second element child
        // receives <p:Compl><x:Item/></p:Compl>.
        try {
            Document complCompleto = convertStringToDocument("EditXML(insertComplementoPartida)", xmlStr);
            Element ele = (Element) complCompleto.getFirstChild();
            String nombreComCon = "";
            // If the fragment root's name has no colon, nombreComCon stays empty and the wrapper
            // is named by prefijo alone. An empty prefijo would then ask createElement for an
            // empty name, which the DOM rejects as invalid.
            if (ele.getNodeName().contains(":"))
                nombreComCon = ele.getNodeName().split(":")[1];

            Element conceptos = (Element) doc.getElementsByTagName(nombreNodo).item(0);
            // partida - 1 turns the 1-based position into elementoHijo's 0-based index, which
            // counts element children only. An out-of-range partida gives null there, and the
            // later appendChild fails inside the try, so the error comes out as code 1020.
            Element concept = elementoHijo(conceptos, partida - 1);

            Node compleConcep = null;
            if (compleConcep == null)
                compleConcep = doc.createElement(prefijo + nombreComCon);

            compleConcep.appendChild(doc.importNode(elementoHijo(ele, 0), true));
            concept.appendChild(compleConcep);
        } catch (Exception e) {
            throw new ExceptionPocoEsperada(1020,
                    (e.getMessage() + " [EditXML.insertComplementoPartida(" + nombreNodo + ", " + xmlStr + ")]"), e);
        }
    }

    /**
     * Spreads the fragment root's element children across concepts one by one. The k-th element
     * child goes into the concept at position partidas.get(k), each inside its own new wrapper
     * named prefijo plus the fragment root's local name. With children <a/><b/> and partidas [3,
     * 1], <a/> goes into the third concept and <b/> into the first.
     */
    public void insertComplementoPartidaV2(String nombrenodo, String complemento, List<Integer> partidas, String prefijo) throws ExceptionPocoEsperada {
        try {
            Document complCompleto = convertStringToDocument("EditXML(insertComplementoPartidaV2)", complemento);
            Element ele = (Element) complCompleto.getFirstChild();
            String nombreComCon = "";
            if (ele.getNodeName().contains(":"))
                nombreComCon = ele.getNodeName().split(":")[1];

            Element conceptos = (Element) doc.getElementsByTagName(nombrenodo).item(0);
            NodeList nodes = ele.getChildNodes();
            int j = 0;

            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node.getNodeType() != Node.ELEMENT_NODE)
                    continue;
                // j advances only on element children, so text nodes between them do not use up
                // entries of partidas. A list shorter than the number of element children throws
                // IndexOutOfBoundsException, wrapped as code 1020, and the children placed before
                // that point stay inserted.
                int partida = partidas.get(j++);

                Element concept = elementoHijo(conceptos, partida - 1);
                Node compleConcep = doc.createElement(prefijo + nombreComCon);
                compleConcep.appendChild(doc.importNode(node, true));
                concept.appendChild(compleConcep);
            }
        } catch (Exception e) {
            throw new ExceptionPocoEsperada(1020,
                    (e.getMessage() + " [EditXML.insertComplementoPartida(" + nombrenodo + ", " + complemento + ")]"), e);
        }
    }

    /**
     * Expects a declaration such as xmlns:pre="urn:x". The text before the first '=' becomes the
     * qualified attribute name in the xmlns namespace on the root. The text between the first and
     * second '=', with every double quote removed, becomes the value, so the example sets
     * xmlns:pre to urn:x. A name outside the xmlns prefix raises a DOMException with
     * NAMESPACE_ERR, wrapped with code 1017.
     */
    public void insertNameSpace(String xmlStr) throws ExceptionPocoEsperada {
        try {
            String[] partes = xmlStr.split("=");
            ((Element) doc.getFirstChild()).setAttributeNS("http://www.w3.org/2000/xmlns/",
                    partes[0], partes[1].replace("\"", ""));
        } catch (DOMException e) {
            throw new ExceptionPocoEsperada(1017,
                    (e.getMessage() + " [EditXML.insertNameSpace(" + xmlStr + ")]"), e);
        }
    }

    /**
     * le agrega los namesaces a un nodo
     */
    public void insertNameSpace(String xmlStr, String nombreNodo) throws ExceptionPocoEsperada {
        // Parses xmlStr the same way as the root variant, but puts the declaration on the first
        // element named nombreNodo. When no such element exists, a new element is created and
        // never attached, so the declaration does not reach the document.
        try {
            String[] partes = xmlStr.split("=");
            Element nodo = null;
            if (doc.getElementsByTagName(nombreNodo).getLength() == 0)
                nodo = doc.createElement(nombreNodo);
            else
                nodo = (Element) doc.getElementsByTagName(nombreNodo).item(0);

            nodo.setAttributeNS("http://www.w3.org/2000/xmlns/",
                    partes[0], partes[1].replace("\"", ""));
        } catch (DOMException e) {
            throw new ExceptionPocoEsperada(1017,
                    (e.getMessage() + "[EditXML.insertNameSpace(" + xmlStr + ", " + nombreNodo + ")]"), e);
        }
    }

    /**
     * Removes the attribute whose qualified name is the trimmed text before '=' in xmlStr, so the
     * same string given to insertNameSpace removes that declaration; for xmlns:pre="urn:x" the
     * xmlns:pre attribute goes. removeAttribute has no effect when the attribute is absent, and a
     * missing element only produces a detached new node, so neither case raises an error.
     */
    public void removeNameSpace(String xmlStr, String nombreNodo) throws ExceptionPocoEsperada {
        try {
            String[] partes = xmlStr.split("=");
            Element nodo = null;
            if (doc.getElementsByTagName(nombreNodo).getLength() == 0)
                nodo = doc.createElement(nombreNodo);
            else
                nodo = (Element) doc.getElementsByTagName(nombreNodo).item(0);

            nodo.removeAttribute(partes[0].trim());
        } catch (DOMException e) {
            throw new ExceptionPocoEsperada(1017,
                    (e.getMessage() + "[EditXML.removeNameSpace(" + xmlStr + ", " + nombreNodo + ")]"), e);
        }
    }

    /**
     * Appends xmlStr to the root's xsi:schemaLocation with one space between, so repeated calls
     * build up a list: an existing "a b" plus "c d" gives "a b c d". It then adds xmlns:xsi with
     * the standard XMLSchema-instance URI when the root lacks it, so the xsi prefix is bound in
     * the output.
     */
    public void addSchemaLocation(String xmlStr) throws ExceptionPocoEsperada {
        try {
            String schemas = xmlStr;
            Element ele = (Element) doc.getFirstChild();
            // getAttribute returns an empty string, not null, for a missing attribute, which is
            // why isEmpty chooses between setting and appending.
            String first = ele.getAttribute("xsi:schemaLocation");

            if (first.isEmpty()) {
                ele.setAttribute("xsi:schemaLocation", schemas);
            } else {
                ele.setAttribute("xsi:schemaLocation", first + " " + schemas);
            }
            first = ele.getAttribute("xmlns:xsi");
            if (first.isEmpty())
                ele.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        } catch (DOMException e) {
            throw new ExceptionPocoEsperada(1019,
                    (e.getMessage() + " [EditXML.addSchemaLocation(" + xmlStr + ")]"), e);
        }
    }

    /**
     * Applies the same append-then-declare steps as the root version to the first nombreNodo
     * element. If none exists, both attributes go on a new element that is never attached.
     */
    public void addSchemaLocation(String xmlStr, String nombreNodo) throws ExceptionPocoEsperada {
        try {
            Element nodo = null;
            if (doc.getElementsByTagName(nombreNodo).getLength() == 0)
                nodo = doc.createElement(nombreNodo);
            else
                nodo = (Element) doc.getElementsByTagName(nombreNodo).item(0);

            String first = nodo.getAttribute("xsi:schemaLocation");
            if (first.isEmpty()) {
                nodo.setAttribute("xsi:schemaLocation", xmlStr);
            } else {
                nodo.setAttribute("xsi:schemaLocation", first + " " + xmlStr);
            }
            first = nodo.getAttribute("xmlns:xsi");
            if (first.isEmpty())
                nodo.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        } catch (DOMException e) {
            throw new ExceptionPocoEsperada(1019,
                    (e.getMessage() + " [EditXML.addSchemaLocation(" + xmlStr + ", " + nombreNodo + ")]"), e);
        }
    }

    /**
     * Detaches the first element named nombreNodo from the root and returns it, or returns null
     * when no such element exists. removeChild on the root succeeds only when that element is a
     * direct child of the root; a deeper match raises NOT_FOUND_ERR, wrapped as code 1023. The
     * returned node still belongs to doc, so insertNodoSimple can put it back.
     */
    public Element removeNodo(String nombreNodo) throws ExceptionPocoEsperada {
        try {
            if (doc.getElementsByTagName(nombreNodo).getLength() == 0) {
                return null;
            } else {
                Element nodoAddendas = (Element) doc.getElementsByTagName(nombreNodo).item(0);
                doc.getFirstChild().removeChild(nodoAddendas);
                return nodoAddendas;
            }
        } catch (DOMException e) {
            throw new ExceptionPocoEsperada(1023,
                    (e.getMessage() + " [EditXML.removeNodo(" + nombreNodo + ")]"), e);
        }
    }

    /**
     * Serializes the whole document into a string with an identity Transformer. When ident is true
     * it asks for indented output, with the indent width set through the implementation-specific
     * indent-amount key.
     */
    public String getStringOfDoc(boolean ident) throws ExceptionPocoEsperada {
        try {
            Transformer trans = TransformerFactory.newInstance().newTransformer();
            if (ident) {
                trans.setOutputProperty(OutputKeys.INDENT, "yes");
                trans.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            }
            // Sets the standalone flag on doc before serializing. The flag stays on the document,
            // so later saves also see it.
            doc.setXmlStandalone(true);
            StringWriter sw = new StringWriter();
            trans.transform(new DOMSource(doc), new StreamResult(sw));
            return (sw.getBuffer().toString());
        } catch (TransformerException e) {
            throw new ExceptionPocoEsperada(1021,
                    (e.getMessage() + " [EditXML.getStringOfDoc(" + ident + ")]"), e);
        } catch (Exception e) {
            throw new ExceptionPocoEsperada(1021,
                    (e.getMessage() + " [EditXML.getStringOfDoc(" + ident + ")]"), e);
        }
    }

    // Convierte un String (Contenido XML) a Objeto tipo Document
    public Document convertStringToDocument(String operacion, String xmlStr) throws ExceptionPocoEsperada {
        try {
            Bitacora.escribeLog(operacion + "- String XML que se intentara convertir a Document ->" + xmlStr + "<-");
            // The checks run in this order, so a string that has both an XML declaration and a tfd
            // tag is cut at the declaration.
            if (xmlStr.contains("<?xml"))
                return docBuilder.parse(new InputSource(new StringReader(xmlStr.substring(xmlStr.indexOf("<?xml")))));
            else if (xmlStr.contains("<tfd:"))
                return docBuilder.parse(new InputSource(new StringReader(xmlStr.substring(xmlStr.indexOf("<tfd:")))));
            else {
                Bitacora.escribeLog(operacion + "- Cadena XML convertida exitosamente");
                return docBuilder.parse(new InputSource(new StringReader(xmlStr)));
            }
        } catch (SAXException | IOException e) {
            // Parse and read failures are logged with the full input and rethrown with code 1014,
            // the same code the constructor uses for a parser configuration failure.
            Bitacora.escribeError(operacion + "Ocurrio un error al procesar la cadena XML [" + xmlStr + "]. Detalle: " + e.getMessage());
            throw new ExceptionPocoEsperada(1014, e.getMessage() + " [EditXML.convertStringToDocument(" + xmlStr + ")]", e);
        }
    }

    /**
     * Writes doc as UTF-8 to filepath with XMLSerializer and OutputFormat. With ident true it
     * wraps lines at 40 columns and indents by four spaces, so its layout can differ from
     * getStringOfDoc and saveToFile2, which use a Transformer.
     */
    public void saveToFile(String filepath, boolean ident) throws ExceptionPocoEsperada {
        try {
            OutputFormat format = new OutputFormat(doc);
            if (ident) {
                format.setLineWidth(40);
                format.setIndenting(true);
                format.setIndent(4);
            }
            XMLSerializer serializer = new XMLSerializer(new OutputStreamWriter(new FileOutputStream(filepath), "UTF-8"), format);
            serializer.serialize(doc);
        } catch (IOException e) {
            e.printStackTrace();
            throw new ExceptionPocoEsperada(1024,
                    (e.getMessage() + " [EditXML.saveToFile(" + filepath + ")]"), e);
        }

    }

    /**
     * Produces the same output as saveToFile, but first replaces every ".xml" in the path with
     * ".txt", including any in directory names: "out.xml/a.xml" becomes "out.txt/a.txt".
     */
    public void saveToFile3(String filepath, boolean ident) throws ExceptionPocoEsperada {
        try {
            filepath = filepath.replace(".xml", ".txt");
            OutputFormat format = new OutputFormat(doc);
            if (ident) {
                format.setLineWidth(40);
                format.setIndenting(true);
                format.setIndent(4);
            }
            XMLSerializer serializer = new XMLSerializer(new OutputStreamWriter(new FileOutputStream(filepath), "UTF-8"), format);
            serializer.serialize(doc);
        } catch (IOException e) {
            e.printStackTrace();
            throw new ExceptionPocoEsperada(1024,
                    (e.getMessage() + " [EditXML.saveToFile(" + filepath + ")]"), e);
        }
    }

    /**
     * Writes doc to a File with a Transformer, as getStringOfDoc does to a string, so the file
     * matches that method's format rather than saveToFile's. It also sets the standalone flag on
     * doc.
     */
    public void saveToFile2(String filepath, boolean ident) throws ExceptionPocoEsperada {
        try {
            Transformer trans = TransformerFactory.newInstance().newTransformer();
            if (ident) {
                trans.setOutputProperty(OutputKeys.INDENT, "yes");
                trans.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            }
            doc.setXmlStandalone(true);
            trans.transform(new DOMSource(doc), new StreamResult(new File(filepath)));
        } catch (TransformerFactoryConfigurationError | TransformerException e) {
            throw new ExceptionPocoEsperada(1024,
                    (e.getMessage() + " [EditXML.saveToFile2(" + filepath + ")]"), e);
        }
    }

    /**
     * Builds a file name from a spec whose parts are separated by '|'. A part containing '(' is
     * copied as it is. A part of the form node.attribute is replaced by that attribute's value
     * from the first matching element, cut to 99 characters, with prefijo added when node has no
     * colon. Any other part is also copied as it is. Missing elements and empty values add
     * nothing.
     */
    public String createNameCFDI(String nombreArchivo, String prefijo) throws ExceptionPocoEsperada {
        try {
            String nombreFinal = "";
            String[] attr = null;
            Node nNode = null;
            String separador = "_";
            // The separator is the second character of the first part that contains '['; for
            // "[-]|Nodo.a" it is '-'. That marker part is still handled by the loop below like any
            // other part. A spec without '|' keeps the default "_".
            if (nombreArchivo.contains("|")) {
                attr = nombreArchivo.split("\\|");
                for (String at : attr) {
                    if (at.contains("[")) {
                        char[] arrt = at.toCharArray();
                        separador = arrt[1] + "";
                        break;
                    }
                }
            } else {
                attr = new String[1];
                attr[0] = nombreArchivo;
            }
            for (int i = 0; i < attr.length; i++) {
                if (attr[i].contains("(")) {
                    //posiblemente sea una funcion, por ende no hay que buscar atributo
                    Bitacora.escribeLog("Attributo para nombre " + i + "->" + attr[i] + "<-");
                    nombreFinal += separador + attr[i];
                } else {
                    // The part counts as a lookup only when splitting on '.' gives exactly two
                    // pieces: "Nodo.attr" qualifies, while "a.b.c" or a part with no dot is copied
                    // literally.
                    String[] nameNodos = attr[i].split("\\.");
                    if (nameNodos.length == 2) {
                        if (nameNodos[0].contains(":"))
                            nNode = doc.getElementsByTagName(nameNodos[0]).item(0);
                        else
                            nNode = doc.getElementsByTagName(prefijo + nameNodos[0]).item(0);

                        if (nNode != null) {
                            Element eElement = (Element) nNode;
                            String value = eElement.getAttribute(nameNodos[1]);
                            if (!value.isEmpty()) {
                                // Values of 100 or more characters are cut to their first 99.
                                if (value.length() >= 100) {
                                    value = value.substring(0, 99);
                                }
                                nombreFinal += separador + value;
                            }
                        }
                    } else {
                        // es valor string desconocido se agrega tal cual
                        nombreFinal += separador + attr[i];
                    }
                }
            }
            if (!nombreFinal.isEmpty()) {
                // Every part was added with a separator in front, so dropping the first character
                // removes only the leading one. The regex then deletes the listed characters,
                // among them '|', ':', '/', '(', ')' and quotes. For "Nodo.a|fijo" with a="X1",
                // the name builds as "_X1_fijo" and becomes "X1_fijo.xml".
                nombreFinal = nombreFinal.substring(1, nombreFinal.length());
                nombreFinal = nombreFinal.replaceAll("[*\\^:,\"|<>?\u00f1/()]", "");
                nombreFinal += ".xml";

                if (nombreFinal.length() >= 100) {
                    nombreFinal.substring(0, 99);
                }
                return nombreFinal;
            } else {
                // An empty result, for example when every lookup found nothing, raises code 1025
                // with the spec in the message.
                throw new ExceptionPocoEsperada(1025, " parametros=" + nombreArchivo);
            }
        } catch (Exception e) {
            // A 1025 error raised just above passes through unchanged instead of being wrapped a
            // second time.
            if (e instanceof ExceptionPocoEsperada) {
                throw (ExceptionPocoEsperada) e;
            } else {
                throw new ExceptionPocoEsperada(1025,
                        (e.getMessage() + " [TareaTimbrar.createNameCFDI(" + nombreArchivo + ", " + prefijo + ")]"), e);
            }
        }

    }

    /**
     * Resolves the same '|' spec as createNameCFDI, with the same separator and prefix rules. It
     * adds no ".xml", does not cut long values, and its cleanup regex also removes '.'.
     * "Nodo.a|fijo" with a="1.5" builds "_1.5_fijo", which becomes "15_fijo".
     */
    public String obtenerValorCFDI(String nombreArchivo, String prefijo) throws ExceptionPocoEsperada {
        try {
            String nombreFinal = "";
            String[] attr = null;
            Node nNode = null;
            String separador = "_";
            if (nombreArchivo.contains("|")) {
                attr = nombreArchivo.split("\\|");
                for (String at : attr) {
                    if (at.contains("[")) {
                        char[] arrt = at.toCharArray();
                        separador = arrt[1] + "";
                        break;
                    }
                }
            } else {
                attr = new String[1];
                attr[0] = nombreArchivo;
            }
            for (int i = 0; i < attr.length; i++) {
                if (attr[i].contains("(")) {
                    //posiblemente sea una funcion, por ende no hay que buscar atributo
                    Bitacora.escribeLog("Attributo para nombre [obtenerValorCFDI] " + i + "->" + attr[i] + "<-");
                    nombreFinal += separador + attr[i];
                } else {
                    String[] nameNodos = attr[i].split("\\.");
                    if (nameNodos.length == 2) {
                        if (nameNodos[0].contains(":"))
                            nNode = doc.getElementsByTagName(nameNodos[0]).item(0);
                        else
                            nNode = doc.getElementsByTagName(prefijo + nameNodos[0]).item(0);

                        if (nNode != null) {
                            Element eElement = (Element) nNode;
                            String value = eElement.getAttribute(nameNodos[1]);
                            if (!value.isEmpty()) {
                                nombreFinal += separador + value;
                            }
                        }
                    } else {
                        // es valor string desconocido se agrega tal cual
                        nombreFinal += separador + attr[i];
                    }
                }
            }
            if (!nombreFinal.isEmpty()) {
                nombreFinal = nombreFinal.substring(1, nombreFinal.length());
                nombreFinal = nombreFinal.replaceAll("[*.\\^:,\"|<>?\u00f1/()]", "");
            } else {
                throw new ExceptionPocoEsperada(1025, " parametros=" + nombreArchivo);
            }
            return nombreFinal;
        } catch (Exception e) {
            if (e instanceof ExceptionPocoEsperada) {
                throw (ExceptionPocoEsperada) e;
            } else {
                throw new ExceptionPocoEsperada(1025,
                        (e.getMessage() + " [TareaTimbrar.createNameCFDI(" + nombreArchivo + ", " + prefijo + ")]"), e);
            }
        }

    }

    /**
     * Turns a list of node.attribute specs separated by '|' into a folder path, adding one level
     * for each non-empty value, each followed by the platform separator. On Unix, values v1 and v2
     * give "/v1/v2/". Parts without exactly one dot are skipped, unlike createNameCFDI, which
     * copies them. An empty carpetas gives an empty string.
     */
    public String getCarpetas(String carpetas, String prefijo) throws ExceptionPocoEsperada {
        try {
            String path = "";
            if (!carpetas.isEmpty()) {

                String[] attr = carpetas.split("\\|");

                Node nNode = null;

                for (int i = 0; i < attr.length; i++) {
                    String[] nameNodos = attr[i].split("\\.");
                    if (nameNodos.length == 2) {
                        if (nameNodos[0].contains(":"))
                            nNode = doc.getElementsByTagName(nameNodos[0]).item(0);
                        else
                            nNode = doc.getElementsByTagName(prefijo + nameNodos[0]).item(0);

                        if (nNode != null) {
                            Element eElement = (Element) nNode;
                            String value = eElement.getAttribute(nameNodos[1]);
                            // For attributes whose name contains "fecha" in any letter case, only
                            // the text before the first 'T' is kept, so a date-time value becomes
                            // its date part. Values of 50 or more characters are then cut to 49.
                            if (!value.isEmpty()) {
                                if (nameNodos[1].toLowerCase().contains("fecha"))
                                    value = value.split("T")[0];
                                if (value.length() >= 50) {
                                    value = value.substring(0, 49);
                                }
                                if (path.isEmpty())
                                    path += File.separator + value + File.separator;
                                else
                                    path += value + File.separator;
                            }
                        }
                    }
                }
            }
            return path;
        } catch (Exception e) {
            throw new ExceptionPocoEsperada(1026,
                    (e.getMessage() + " [TareaTimbrar.getCarpetas(carpetas=" + carpetas + ")]"), e);
        }

    }

    /**
     * Resolves a single node.attribute spec with the same prefix rule as the naming methods. It
     * returns null for an empty spec, a spec without exactly one dot, a missing element or an
     * empty attribute, so callers cannot tell these cases apart.
     */
    public String getValue(String nodoAtribute, String prefijo) throws ExceptionPocoEsperada {
        try {
            if (nodoAtribute.isEmpty())
                return null;

            Node nNode = null;
            String[] nameNodos = nodoAtribute.split("\\.");
            if (nameNodos.length != 2)
                return null;

            if (nameNodos[0].contains(":"))
                nNode = doc.getElementsByTagName(nameNodos[0]).item(0);
            else
                nNode = doc.getElementsByTagName(prefijo + nameNodos[0]).item(0);

            if (nNode == null)
                return null;

            Element eElement = (Element) nNode;
            String value = eElement.getAttribute(nameNodos[1]);
            if (value.isEmpty())
                return null;
            else
                return value;
        } catch (Exception e) {
            throw new ExceptionPocoEsperada(1026,
                    (e.getMessage() + " [TareaTimbrar.getCarpetas(carpetas=" + nodoAtribute + ")]"), e);
        }
    }

    /**
     * Serializes the first element named nodoAtribute, with prefijo added when the name has no
     * colon, or returns null if the name is empty or no element matches. Before serializing it
     * adds xmlns:xsi to that element when missing, and this change stays in doc.
     */
    public String getNode(String nodoAtribute, String prefijo) throws ExceptionPocoEsperada {
        try {
            if (nodoAtribute.isEmpty())
                return null;

            Node nNode = null;
            if (nodoAtribute.contains(":"))
                nNode = doc.getElementsByTagName(nodoAtribute).item(0);
            else
                nNode = doc.getElementsByTagName(prefijo + nodoAtribute).item(0);

            if (nNode == null)
                return null;

            StringWriter writer = new StringWriter();

            Element eElement = (Element) nNode;
            if (eElement.getAttribute("xmlns:xsi").isEmpty())
                eElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(eElement), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            throw new ExceptionPocoEsperada(1026,
                    (e.getMessage() + " [TareaTimbrar.getCarpetas(carpetas=" + nodoAtribute + ")]"), e);
        }
    }

    /**
     * Returns the element child at a 0-based position, counting element nodes only, so whitespace
     * text and comments between tags do not shift positions; it returns null when there are fewer
     * element children. Because && short-circuits, cuenta grows only on elements: for children
     * text, <a/>, text, <b/>, index 1 returns <b/>.
     */
    private Element elementoHijo(Node padre, int indice) {
        int cuenta = 0;
        NodeList hijos = padre.getChildNodes();
        for (int i = 0; i < hijos.getLength(); i++) {
            if (hijos.item(i).getNodeType() == Node.ELEMENT_NODE && cuenta++ == indice)
                return (Element) hijos.item(i);
        }
        return null;
    }

    /**
     * Returns the live document, so changes the caller makes show up in later serializations and
     * lookups.
     */
    public Document getDoc() {
        return doc;
    }

    /**
     * Replaces the working document but keeps docBuilder, so later fragment parses still use the
     * builder set up in the constructor.
     */
    public void setDoc(Document doc) {
        this.doc = doc;
    }

    public void metodo() {
        try {
            Node staff = doc.getElementsByTagName("staff").item(0);
            NamedNodeMap attr = staff.getAttributes();
            Node nodeAttr = attr.getNamedItem("id");
            nodeAttr.setTextContent("2");
            Element age = doc.createElement("age");
            age.appendChild(doc.createTextNode("28"));
            staff.appendChild(age);
            NodeList list = staff.getChildNodes();
            for (int i = 0; i < list.getLength(); i++) {
                Node node2 = list.item(i);
                if ("salary".equals(node2.getNodeName())) {
                    node2.setTextContent("2000000");
                }
                if ("firstname".equals(node2.getNodeName())) {
                    staff.removeChild(node2);
                }
            }
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource source = new DOMSource(doc);
            StreamResult result = new StreamResult(new File("c:/al.xml"));
            transformer.transform(source, result);
        } catch (TransformerException tfe) {
            tfe.printStackTrace();
        }
    }
}
