/*
 * Builds BookingRepository with its no-argument constructor. create returns one shared factory
 * from a lazy holder, while each get or newInstance call constructs a new repository.
 */
package com.elnorex.byos.ui.data;

import dagger.internal.Factory;

public final class BookingRepository_Factory implements Factory<BookingRepository> {
  @Override
  public BookingRepository get() {
    return newInstance();
  }

  public static BookingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookingRepository newInstance() {
    return new BookingRepository();
  }

  private static final class InstanceHolder {
    private static final BookingRepository_Factory INSTANCE = new BookingRepository_Factory();
  }
}
