/*
 * Signals an enum case that a code path does not handle. For example, an enum named Color gives
 * "Color is not exhaustively implemented…".
 */
package common.android.enums;

public class UnimplementedEnumException extends IllegalStateException {

    public UnimplementedEnumException(Class<? extends Enum<?>> value) {
        super(value.getSimpleName() + " is not exhaustively implemented for this logical block");
    }
}
