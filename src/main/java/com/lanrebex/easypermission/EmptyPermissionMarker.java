/*
 * Empty class with no fields or methods, carrying no state or behaviour.
 */
package com.lanrebex.easypermission;

public class EmptyPermissionMarker {
}
