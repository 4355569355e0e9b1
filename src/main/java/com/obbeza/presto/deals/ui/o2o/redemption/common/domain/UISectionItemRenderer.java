package com.obbeza.presto.deals.ui.o2o.redemption.common.domain;

/**
 * Declares no methods, so implementing it adds only a type.
 */
public interface UISectionItemRenderer { }
