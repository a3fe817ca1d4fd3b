/*
 * Abstract base type that declares no fields or methods, so subclasses inherit nothing.
 */
package com.lanrebex.easypermission;

public abstract class AbstractPermissionHelper {
}
