/*
 * Hilt entry point installed in FragmentComponent; @OriginatingElement ties it to
 * PreRedemptionFragment, and its single method injects that fragment.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreRedemptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreRedemptionFragment_GeneratedInjector {
  void injectPreRedemptionFragment(PreRedemptionFragment preRedemptionFragment);
}
