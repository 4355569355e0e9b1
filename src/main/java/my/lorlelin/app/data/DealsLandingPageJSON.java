/*
 * Models the deals landing page response that Gson fills: banner images, deal product groups, sort
 * choices and menus under response, and a numeric result code under status. Menu is the only class
 * with behavior of its own. Its equals and hashCode use the same six string fields, so two menus
 * parsed from identical JSON are equal and hash alike and work as keys in hash-based collections.
 */
package my.lorlelin.app.data;

import java.util.List;

public class DealsLandingPageJSON
{
    public static final class Response
    {
        public static final class Sort
        {
            public String sortDescription;
            public String sortName;
            /** "selected" on the sort the list is in now. */
            public String type;
        }

        public static final class ShockingDealsMDProduct
        {
            /**
             * Tags which kind of deal this group of products belongs to.
             */
            public String dealsType;
            public List<MDProduct> mdProducts;
        }

        public static final class BannerDisplayCorner
        {
            public String bnnrImage;
            public String displayBannerUrl;
        }

        public static final class Menu
        {
            public String bnnrImage;
            public String bnnrLink;
            public String extraText;
            public String sBnnrImage;
            public String sBnnrLink;
            public String title;

            /**
             * Compares the six fields in declaration order, with null equal only to null. The
             * first field that differs sets the result to false and stops further checks.
             */
            @Override
            public final boolean equals(Object o)
            {
                // Starts true so the same-reference case returns true without checking any field.
                boolean equals = true;
                if (this != o)
                {
                    // Compares exact classes; a null or any other type gives false.
                    if (o != null && (getClass() == o.getClass()))
                    {
                        Menu menu = (Menu) o;
                        if (bnnrImage != null ? bnnrImage.equals(menu.bnnrImage) : menu.bnnrImage == null)
                        {
                            if (bnnrLink != null ? bnnrLink.equals(menu.bnnrLink) : menu.bnnrLink == null)
                            {
                                if (extraText != null ? extraText.equals(menu.extraText) : menu.extraText == null)
                                {
                                    if (sBnnrImage != null ? sBnnrImage.equals(menu.sBnnrImage) : menu.sBnnrImage == null)
                                    {
                                        if (sBnnrLink != null ? sBnnrLink.equals(menu.sBnnrLink) : menu.sBnnrLink == null)
                                        {
                                            // Title is checked last, so its comparison becomes the
                                            // result directly.
                                            if (title != null)
                                            {
                                                equals = title.equals(menu.title);
                                            }
                                            else if (menu.title != null)
                                            {
                                                equals = false;
                                            }
                                        }
                                        else
                                        {
                                            equals = false;
                                        }
                                    }
                                    else
                                    {
                                        equals = false;
                                    }
                                }
                                else
                                {
                                    equals = false;
                                }
                            }
                            else
                            {
                                equals = false;
                            }
                        }
                        else
                        {
                            equals = false;
                        }
                    }
                    else
                    {
                        equals = false;
                    }
                }
                return equals;
            }

            @Override
            public final int hashCode()
            {
                // Folds the same six fields as equals, with null counting as 0 and each step
                // multiplied by 31. A menu with only title "A" set stays 0 through the first five
                // fields, then gives 31*0 + 65 = 65.
                int result = bnnrImage != null ? bnnrImage.hashCode() : 0;
                result = 31 * result + (bnnrLink != null ? bnnrLink.hashCode() : 0);
                result = 31 * result + (extraText != null ? extraText.hashCode() : 0);
                result = 31 * result + (sBnnrImage != null ? sBnnrImage.hashCode() : 0);
                result = 31 * result + (sBnnrLink != null ? sBnnrLink.hashCode() : 0);
                return 31 * result + (title != null ? title.hashCode() : 0);
            }
        }

        /**
         * Each list stays null when its key is missing from the JSON.
         */
        public List<BannerDisplayCorner> shockingDealsBanners;
        public List<ShockingDealsMDProduct> shockingDealsMDProducts;
        public List<DealsLandingPageJSON.Response.Sort> sorts;
        public List<Menu> menus;
    }

    public static final class Status
    {
        /**
         * Result code of the response as a plain int; 0 when the key is missing.
         */
        public int code;
    }

    public Response response;
    public DealsLandingPageJSON.Status status;
}
