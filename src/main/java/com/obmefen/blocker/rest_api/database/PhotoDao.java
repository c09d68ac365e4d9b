/*
 * Declares the photo store's suspending operations in their Java calling form: each method takes a
 * Continuation and returns either its result or the coroutine suspension marker. Add, delete and
 * clear yield Unit, while the reads yield a photo, a list or an int count.
 */
package com.obmefen.blocker.rest_api.database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface PhotoDao {
    Object addPhoto(Photos photos, Continuation<? super Unit> continuation);

    Object clearDatabase(Continuation<? super Unit> continuation);

    Object deletePhoto(Photos photos, Continuation<? super Unit> continuation);

    Object getPhoto(long id, Continuation<? super Photos> continuation);

    Object getPhotos(Continuation<? super List<Photos>> continuation);

    Object getRandomPhoto(Continuation<? super Photos> continuation);

    Object getTotalCount(Continuation<? super Integer> continuation);
}
