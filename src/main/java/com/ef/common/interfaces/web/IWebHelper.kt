/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.ef.common.interfaces.web

interface IWebHelper {

}
