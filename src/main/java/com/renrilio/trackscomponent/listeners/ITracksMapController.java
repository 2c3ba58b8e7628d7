package com.renrilio.trackscomponent.listeners;

/**
 * The map controller contract that the Mapbox implementations in locationimp fulfil; screens hold
 * the implementation they create and reach the shared operations through TracksMapController.
 */
public interface ITracksMapController extends TracksMapController {
}
