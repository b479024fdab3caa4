package app.blog.feed;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;

    /**
     * The position is fixed when the listener is created and is passed as is to selectItem on
     * every click.
     */
    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectItem(position);
    }
}
