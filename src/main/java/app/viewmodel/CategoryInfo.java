/*
 * Category placeholder with no fields, whose toString always returns the same fixed text
 * describing the ALL category.
 */
package app.viewmodel;

public final class CategoryInfo {

    public CategoryInfo() {
    }

    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("CategoryInfo");
        sb.append("(");
        // Field labels are written without values, except mName, which is always the literal ALL.
        sb.append("mUid=");
        sb.append(", ");
        sb.append("mName=");
        sb.append("ALL");
        sb.append(", ");
        sb.append("mTitle=");
        sb.append(", ");
        sb.append("mImageUrl=");
        sb.append(")");

        return sb.toString();
    }

    /**
     * The int argument is never read.
     */
    public CategoryInfo(int ignored) {
    }

}
