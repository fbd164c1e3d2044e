/*
 * Part of the server stand-in (see StubServer): the paths of orders and evaluations (area E).
 */
package server;

class OrderRoutes {

    static void register(StubServer s) {
    }
}
