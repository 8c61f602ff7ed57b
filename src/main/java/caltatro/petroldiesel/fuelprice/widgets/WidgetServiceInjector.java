/*
 * Assigns the given BookmarksRepository to a WidgetService's public field, with no checks or other
 * work.
 */
package caltatro.petroldiesel.fuelprice.widgets;

import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;

public final class WidgetServiceInjector {
    public static final void injectBookmarksRepository(WidgetService widgetService, BookmarksRepository bookmarksRepository) {
        widgetService.bookmarksRepository = bookmarksRepository;
    }
}
