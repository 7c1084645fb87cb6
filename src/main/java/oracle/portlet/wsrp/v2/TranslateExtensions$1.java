package oracle.portlet.wsrp.v2;

/**
 * Declares no members, so it has no behavior of its own.
 */
class TranslateExtensions$1 {}
