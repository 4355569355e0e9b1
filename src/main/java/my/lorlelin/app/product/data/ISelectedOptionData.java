/*
 * Gives read access to the index and count of one chosen row.
 */
package my.lorlelin.app.product.data;

public interface ISelectedOptionData {
    int getIdx();

    int getCnt();
}
