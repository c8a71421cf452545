package norrelin.christmas.photoframe.Data;

/**
 * One frame: imgurl is the drawable name (or an image URL) that is shown, quotesimage the drawable
 * name used when imgurl is empty.
 */
public class ModelCake {
    private String imgurl;
    private String quotesimage;

    public ModelCake(String imgurl, String quotesimage) {
        this.imgurl = imgurl;
        this.quotesimage = quotesimage;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getQuotesimage() {
        return quotesimage;
    }
}
