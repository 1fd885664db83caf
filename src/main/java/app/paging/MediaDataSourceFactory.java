package app.paging;

import app.core.ActivityContext;

import com.fenlanex.data.local.entity.Media;

import x3.d_2;

public class MediaDataSourceFactory extends d_2.b_2<Integer, Media> {
    public final ActivityContext repository;
    public final String category;

    public MediaDataSourceFactory(String category, ActivityContext filterRepository) {
        this.repository = filterRepository;
        this.category = category;
    }

    @Override
    public d_2<Integer, Media> a() {
        return new MediaPageDataSource(category, repository);
    }
}
