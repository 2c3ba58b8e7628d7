/*
 * Callback that receives a changed search word as a string.
 */
package com.renrilio.trackscomponent.listeners;

public interface SearchWordListener {
    void OnSearchWordChange(String word);
}
