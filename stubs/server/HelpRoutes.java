/*
 * Part of the server stand-in (see StubServer): the paths of road help (area F).
 */
package server;

class HelpRoutes {

    static void register(StubServer s) {
    }
}
