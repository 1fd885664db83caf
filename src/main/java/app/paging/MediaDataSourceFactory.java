/*
 * Supplies the paging library with page-keyed Media sources for one category, each reading the API
 * token from the same settings holder.
 */
package app.paging;

import settings.ActivityContext;

import com.fenlanex.data.local.entity.Media;

import androidx.paging.DataSource;

public class MediaDataSourceFactory extends DataSource.Factory<Integer, Media> {
    public final ActivityContext repository;
    public final String category;

    public MediaDataSourceFactory(String category, ActivityContext filterRepository) {
        this.repository = filterRepository;
        this.category = category;
    }

    @Override
    public DataSource<Integer, Media> create() {
        // Creating a new source on each call lets the paging library replace an invalidated source
        // with a fresh one.
        return new MediaPageDataSource(category, repository);
    }
}
