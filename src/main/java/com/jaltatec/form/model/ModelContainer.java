package com.jaltatec.form.model;

import com.jaltatec.form.base.DataContainer;

/**
 * Root of a form's models: holds the form's data models as children and the values of the form's
 * start context (FLOW_ID, NODE_ID, serviceUrl, ...).
 */
public class ModelContainer extends DataContainer {
}
