/*
 * Gives a MaterialCardView square bottom corners and keeps the rest of its shape.
 */
package com.obbeza.presto.deals.utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.ShapeAppearanceModel;

@SuppressWarnings("unused")
public class CardStyler {
    /**
     * Starts from a builder copy of the card's current shape model and sets both bottom corner
     * sizes to 0. The top corners keep their existing size.
     */
    public static void applyFlatBottom(MaterialCardView materialCardView) {
        ShapeAppearanceModel model = materialCardView.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = model.toBuilder();
        builder.setBottomRightCornerSize(0);
        builder.setBottomLeftCornerSize(0);
        materialCardView.setShapeAppearanceModel(builder.build());
    }
}
