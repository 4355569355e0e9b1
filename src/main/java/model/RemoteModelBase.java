/*
 * Abstract subtype of ApiModelUtil that adds no members of its own.
 */
package model;

public abstract class RemoteModelBase extends ApiModelUtil {


}
