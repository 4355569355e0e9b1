/*
 * Holds a current page and a total page count, both set once in the constructor.
 */
package app.deals;

public class PageInfo {
    private int totalPages,currentPage;
    /**
     * The constructor takes the current page first, the reverse of the field order.
     */
    public PageInfo(int currentPage, int totalPages){
        this.currentPage=currentPage;
        this.totalPages=totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
