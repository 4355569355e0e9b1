/*
 * Injection entry point that the register fragment's component is cast to.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register;

public interface SRRegisterFragment_GeneratedInjector {
   void injectSRRegisterFragment(SRRegisterFragment sRRegisterFragment);
}
