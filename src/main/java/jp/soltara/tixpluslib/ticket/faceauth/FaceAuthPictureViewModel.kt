/*
 * Uploads face photos with an auth result through the use case and reports only a logout outcome
 * to observers; any other result is dropped.
 */
package jp.soltara.tixpluslib.ticket.faceauth

import androidx.lifecycle.viewModelScope
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.usecase.FaceAuthPictureUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceAuthPictureViewModel : BaseViewModel() {

    val useCase = FaceAuthPictureUseCase()

    /**
     * 顔画像認証
     */
    fun uploadFacePhotos(facePictures: List<String>, authResult: Boolean) {
        viewModelScope.launch {
            // The use case runs on the IO dispatcher, and the check below resumes in the
            // viewModelScope context.
            val result = withContext(Dispatchers.IO) { useCase.execute(facePictures, authResult) }
            if (result is ApiLogoutError) {
                onLogout.postValue(Event(result))
            }
        }
    }
}
