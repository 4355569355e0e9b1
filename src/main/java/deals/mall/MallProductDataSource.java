/*
 * Declares a source that lists raw product objects for a given MallProductSource and converts each
 * one into a UIMallProduct using a Context.
 */
package deals.mall;

import android.content.Context;

import app.evvara.MallProductSource;

import com.obbeza.presto.deals.bean.UIMallProduct;

import java.util.List;

public interface MallProductDataSource {

    List<Object> getProductDataListing(MallProductSource productSource);

    UIMallProduct parseUIProduct(Object dataObject, Context context);
}
