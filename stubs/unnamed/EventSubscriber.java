// Stand-in for Firebase's event subscriber (renamed into unnamed); type only.
package unnamed;

public class EventSubscriber {
}
