// Stand-in for FiveAd's layout touch handler (renamed into unnamed): the action at a point, the event hub and the player.
package unnamed;

public class AdTouchHandler {
    public final AdEventBus eventHub = new AdEventBus(0);
    public final Player player = new Player();

    public TouchAction findAction(float x, float y) {
        return null;
    }

    public static class Player {
        public void play() {
        }

        public void pause() {
        }

        public void replay() {
        }

        public void stop() {
        }
    }
}
