/*
 * Holds the data for one intro page: an image given either as a path or as a resource id, plus a
 * title and a description, all set through plain setters.
 */
package app.onboarding;

public class OnboardingItem {
    private String imagePath;
    /**
     * OnboardingPagerAdapter uses this only when imagePath is null or empty.
     */
    private int imageResId;

    private String title;
    private String description;


    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
