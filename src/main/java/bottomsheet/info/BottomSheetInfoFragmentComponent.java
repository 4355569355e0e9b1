/*
 * Declares the injection method that BottomSheetInfoFragmentBase.inject calls on the generated
 * component.
 */
package bottomsheet.info;

public interface BottomSheetInfoFragmentComponent {
  void injectBottomSheetInfoFragment(BottomSheetInfoFragment fragment);
}
