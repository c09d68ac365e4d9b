/*
 * Stores a custom URL through a setter and reads it back through a suspending getter.
 */
package com.obmefen.blocker.dashboard.set_custom_url.domain.repo;

import unnamed.Continuation2;

public interface SetCustomUrlRepo {

   void setCustomUrl(String customUrl);

    Object getCustomUrl(Continuation2<? super String> continuation);
}
