/*
 * A SAX handler that collects the text inside loginlink elements into a ParsedExampleDataSet.
 * startDocument replaces the result object, and startElement and endElement switch a flag on and
 * off. characters appends text only while the flag is set. After parsing, getParsedData returns
 * the text of the last loginlink seen.
 */
package com.jaltatec.service.util;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ExampleHandler extends DefaultHandler {

	private boolean inLoginLink = false;

	private StringBuilder loginLinkText = new StringBuilder();

	private ParsedExampleDataSet parsedData = new ParsedExampleDataSet();

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may deliver one text node in several chunks; the chunks are joined together.
		if (inLoginLink) {
			loginLinkText.append(ch, start, length);
			// The result is rewritten after each chunk, so it always holds the text joined so far.
			parsedData.setExtractedString(loginLinkText.toString());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.xml.sax.helpers.DefaultHandler#endDocument()
	 */
	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if ("loginlink".equals(localName)) {
			inLoginLink = false;
		}
	}

	public ParsedExampleDataSet getParsedData() {
		return this.parsedData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.xml.sax.helpers.DefaultHandler#startDocument()
	 */
	@Override
	public void startDocument() throws SAXException {
		this.parsedData = new ParsedExampleDataSet();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if ("loginlink".equals(localName)) {
			inLoginLink = true;
			// Clearing the buffer keeps a second loginlink element from appending to the first
			// one's text.
			loginLinkText.setLength(0);
		}
	}

}
