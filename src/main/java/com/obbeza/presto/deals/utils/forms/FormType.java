/*
 * Six kinds of form field; the constants carry no data or behaviour.
 */
package com.obbeza.presto.deals.utils.forms;

public enum FormType {
    BASIC, EMAIL, MOBILE, PASSWORD, SPINNER, MASKED_DIGIT
}
