/*
 * Part of the server stand-in (see StubServer): the paths of the mine pages (area G).
 */
package server;

class MineRoutes {

    static void register(StubServer s) {
    }
}
