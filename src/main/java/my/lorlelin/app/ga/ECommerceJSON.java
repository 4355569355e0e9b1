/*
 * Gson fills this from web-supplied eCommerce JSON: a product list, one product action and an
 * optional screen name.
 */
package my.lorlelin.app.ga;

import java.util.ArrayList;

public class ECommerceJSON { 

		public ArrayList<ProductData> products;
		public ProductActionData productAction;
				
		public String screen;
		
}
