package jp.soltara.tixpluslib.api.dataclass

/**
 * Sealed base type shared by LoadVaccineCertificateSuccess and LoadVaccineCertificateError.
 */
sealed class LoadVaccineCertificateResponse
