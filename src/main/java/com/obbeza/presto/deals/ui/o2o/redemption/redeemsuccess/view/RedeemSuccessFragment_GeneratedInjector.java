/*
 * Hilt entry point installed in FragmentComponent; @OriginatingElement ties it to
 * RedeemSuccessFragment, and its single method injects that fragment.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.redeemsuccess.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RedeemSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RedeemSuccessFragment_GeneratedInjector {
  void injectRedeemSuccessFragment(RedeemSuccessFragment redeemSuccessFragment);
}
