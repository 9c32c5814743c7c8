// Stand-in for the video catalog SDK's event listener.
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
