package com.calsadex.j365.event

/**
 * Event to let us know that it is okay to request data from the Google API Client
 */
class GoogleApiClientConnectedEvent
