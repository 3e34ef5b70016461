package com.jaltatec.service.util;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ExampleHandler extends DefaultHandler {

	private boolean inLoginLink = false;

	private ParsedExampleDataSet parsedData = new ParsedExampleDataSet();

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may deliver one text node in several chunks; only the last chunk seen is kept.
		if (inLoginLink) {
			parsedData.setExtractedString(new String(ch, start, length));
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
		// Matched on localName, not qName.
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
		// Each document starts a fresh data set, so getParsedData reflects only the last document
		// parsed.
		this.parsedData = new ParsedExampleDataSet();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if ("loginlink".equals(localName)) {
			inLoginLink = true;
		}
	}

}
