/*
 * Holds a status code, error and message, and renders all three as one bracketed line through
 * toString.
 */
package my.lorlelin.app.data.common;

public final class StatusJson {
  
  public int    code;
  public String error;
  public String message;
  
  // Public
  
  @Override
  public final String toString() {
    return String.format("Code[%d], Error:[%s], Msg:[%s]",
            code, error, message);
  }
}
