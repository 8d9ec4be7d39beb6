/*
 * LogoutUseCase is another name for MenuLoader in the unnamed package.
 */
package usecase

typealias LogoutUseCase = unnamed.MenuLoader
