/*
 * Holds the one string extracted by ExampleHandler. It stays null until text is set.
 */
package com.jaltatec.service.util;

public class ParsedExampleDataSet {
	private String extractedString = null;

	public String getExtractedString() {
		return extractedString;
	}

	public void setExtractedString(String extractedString) {
		this.extractedString = extractedString;
	}

	public String toString() {
		return "ExtractedString = " + extractedString;
	}
}
